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

    /**
     * index counts frames from the top of the current thread's stack. A value past its depth
     * throws ArrayIndexOutOfBoundsException.
     */
    public static  String getCallMethodName(int index) {
        return Thread.currentThread().getStackTrace()[index].getMethodName();
    }


    /**
     *  获取一个类的克隆对象（通过序列化实现，对象成员须可序列化）
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDeepCloneObject(T data) {
        if (data == null) {
            return null;
        }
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
            // A member that is not Serializable raises NotSerializableException, which is caught
            // here, so null comes back both for null input and for failure.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
