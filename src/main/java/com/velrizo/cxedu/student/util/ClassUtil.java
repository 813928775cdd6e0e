/*
 * Reads a caller's method name from the current stack trace and deep-copies objects by a
 * serialization round trip.
 */
package com.velrizo.cxedu.student.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Description : class  相关操作
 */
public class ClassUtil {

    public static  String getCallMethodName(int index) {
        // Example on ART: trace[0] getThreadStackTrace, [1] getStackTrace, [2] this method, [3]
        // its caller, so index 3 names the caller; on a JVM the same index becomes 2, which is the
        // caller there. An index past the stack throws ArrayIndexOutOfBoundsException.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // index 按 ART 计（第 0 帧为 VMStack.getThreadStackTrace）；JVM 没有这一帧，少算一帧
        return trace["getThreadStackTrace".equals(trace[0].getMethodName()) ? index : index - 1].getMethodName();
    }


    /**
     *  获取一个类的克隆对象（通过序列化实现，对象成员须可序列化）
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDeepCloneObject(T data) {
        if (data == null) {
            return null;
        }
        // Stays null when writing or reading fails; a member that is not Serializable raises
        // NotSerializableException, so the caller gets null rather than an exception.
        T cloneObject = null;
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteOutputStream);
            objectOutputStream.writeObject(data);
            ByteArrayInputStream byteInputStream
                    = new ByteArrayInputStream(byteOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteInputStream);
            cloneObject = (T)objectInputStream.readObject();;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
