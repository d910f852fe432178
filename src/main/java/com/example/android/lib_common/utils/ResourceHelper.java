/*
 * Looks up Android resource ids by name at run time through reflection on the app's generated R
 * class. Both methods load <package>.R and find the nested class whose name after '$' equals type.
 * They then read the named static field: getResourceId returns its int value and getResourceIds
 * its int array. Lookup failures are printed and yield 0 or null.
 */
package com.example.android.lib_common.utils;

import android.content.Context;

public class ResourceHelper {
    public ResourceHelper() {
    }

    public static int getResourceId(Context context, String type, String fieldName) {
        String packageName = context.getPackageName();
        Class<?> lc = null;
        int id = 0;
        try {
            Class<?>[] clazz = Class.forName(packageName + ".R").getClasses();

            int i;
            // The empty loop stops at the first nested class matching type, e.g.
            // com.example.app.R$drawable matches type drawable; if none matches, i ends at
            // clazz.length.
            for (i = 0; i < clazz.length && !clazz[i].getName().split("\\$")[1].equals(type); ++i) {
                ;
            }

            if (i < clazz.length) {
                lc = clazz[i];
            }

            if (lc != null) {
                // The class object is passed as the instance argument, which is ignored for a
                // static field.
                id = lc.getField(fieldName).getInt(lc);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // 0 means no value was found, whether the type class or field was missing or one of the
        // caught exceptions occurred.
        return id;
    }

    public static int[] getResourceIds(Context context, String type, String fieldName) {
        String packageName = context.getPackageName();
        Class<?> lc = null;
        int[] ids = null;

        try {
            Class<?>[] clazz = Class.forName(packageName + ".R").getClasses();

            int i;
            for (i = 0; i < clazz.length && !clazz[i].getName().split("\\$")[1].equals(type); ++i) {
                ;
            }

            if (i < clazz.length) {
                lc = clazz[i];
            }

            // The isArray check leaves ids null for plain int fields, so only array-valued fields
            // are returned.
            if (lc != null && lc.getField(fieldName).get(lc) != null && lc.getField(fieldName).get(lc).getClass().isArray()) {
                ids = (int[]) lc.getField(fieldName).get(lc);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return ids;
    }
}
