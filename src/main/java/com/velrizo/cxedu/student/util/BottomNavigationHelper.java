/*
 * Reaches into each item view of a BottomNavigationView through reflection to scale its icon, make
 * its selected-state label bold and turn off shifting. width and height are scale factors, where
 * 1.0 keeps the original size.
 */
package com.velrizo.cxedu.student.util;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationHelper {
    //使用反射来设置BottomNavigationView 图标缩放和文字粗体
    @SuppressLint("RestrictedApi")
    public static void initBottomNavigationView(BottomNavigationView navigationView,float width , float height) {

        // Assumes the first child of the navigation view is its menu view; any other child type
        // throws ClassCastException.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        // getDeclaredField looks only at the item view's own class, not its superclasses; a
        // missing field ends the whole loop in the catch, so later items stay unchanged while
        // earlier ones keep their changes.
        try {
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                //设置 icon 缩放
                Field iconField = itemView.getClass().getDeclaredField("icon");
                iconField.setAccessible(true);
                ImageView icon = (ImageView) iconField.get(itemView);
                icon.setScaleX(width);
                icon.setScaleY(height );
                iconField.setAccessible(false);

                //设置 menu 文字粗体
                Field largeLabel = itemView.getClass().getDeclaredField("largeLabel");
                largeLabel.setAccessible(true);
                TextView largeTextView = (TextView) largeLabel.get(itemView);
                largeTextView.getPaint().setFakeBoldText(true);
                largeLabel.setAccessible(false);
                //设置 BottomNavigationView item 位置固定 且不改变大小
                itemView.setShifting(false);
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
