/*
 * Serializable snapshot of the full app menu list and the user's quick menu list. The quick list
 * is filtered through FunctionManager on every read, while the full list is returned as stored.
 * deepClone copies the whole snapshot by writing it through Java serialization and reading it
 * back.
 */
package com.velrizo.cxedu.student.enity;

import com.velrizo.cxedu.student.manager.FunctionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionAllInfo implements Serializable {
    private List<FunctionModel> allAppMenu;
    private List<FunctionModel> quickAppMenu;
    /**
     * Returns a new list holding only entries whose menu key FunctionManager accepts for the
     * current version; empty when nothing is saved.
     */
    public List<FunctionModel> getQuickAppMenu() {
        List<FunctionModel> list = new ArrayList<>();
        if (quickAppMenu != null) {
            for (int i = 0; i < quickAppMenu.size(); i++) {
                // The order of the saved list is kept, e.g. saved keys A, B, C with B rejected
                // yield A, C. The filter runs on each call, so each call returns a fresh list.
                if (FunctionManager.currentVersionHasThisMenuKey(quickAppMenu.get(i).getMenuKey())) {
                    list.add(quickAppMenu.get(i));
                }
            }
        }
        return list;
    }

    public void setQuickAppMenu(List<FunctionModel> quickAppMenu) {
        this.quickAppMenu = quickAppMenu;
    }

    public List<FunctionModel> getAllAppMenu() {
        return allAppMenu;
    }

    public void setAllAppMenu(List<FunctionModel> allAppMenu) {
        this.allAppMenu = allAppMenu;
    }

    /**
     * Every object reachable from the two lists must be serializable for the round trip to
     * succeed. On an IO or class lookup failure the stack trace is printed and null is returned,
     * so callers must check for null.
     */
    public FunctionAllInfo deepClone() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out    = null;
        try {
            out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(this);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteArrayInputStream);
            return (FunctionAllInfo)in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch ( ClassNotFoundException e){
            e.printStackTrace();
        }
        return null;
    }
}
