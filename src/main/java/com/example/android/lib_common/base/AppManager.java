/*
 * Keeps a process-wide record of open activities on a stack, in the order they were added, and a
 * map of fragments keyed by position. Both are static and created on their first add. Activities
 * register and unregister themselves through addActivity and removeActivity. The finish methods
 * use the stack to close one activity, all of them, or all but one. appExit finishes everything
 * and then asks the system to kill the app's background processes.
 */
package com.example.android.lib_common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import java.util.Stack;

public class AppManager {

    /**
     * Null until the first addActivity; getTopActivity, finishTopActivity and both finishActivity
     * overloads read it without a check.
     */
    private static Stack<Activity> activityStack;
    private static SparseArray<BaseFragment> fragmentMap;

    public static AppManager getInstance() {
        return InstanceHolder.instance;
    }

    private AppManager() {
    }

    /**
     * 注册fragment
     * */
    public void putFragment(int position,BaseFragment fragment){
        // Putting a fragment at a position that is already taken replaces the earlier one.
        if(fragmentMap == null)fragmentMap = new SparseArray<>();
        fragmentMap.put(position,fragment);
    }

    public BaseFragment  getFragment(int position){

        if(fragmentMap!=null) {
           return fragmentMap.get(position);
        }
        return  null;

    }

    /**
     * Hands out the live map rather than a copy, so the caller's changes are what getFragment
     * later sees; it is null until a fragment is put.
     */
    public SparseArray<BaseFragment> getFragments(){
        if(fragmentMap!=null) {
            return fragmentMap;
        }
        return null;
    }

    /**
     * 入栈
     **/
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 出栈
     **/
    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 得到栈顶的Activity
     **/
    public Activity getTopActivity() {
        // The top is the most recently added activity; lastElement throws if the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 结束栈顶的Activity
     **/
    public void finishTopActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * 仅仅结束Activity
     **/
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish so the stack stops listing it even when finishing is already
            // under way.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     **/
    public void finishActivity(Class<?> cls) {
        // Only the first match from the bottom of the stack is finished, and the method returns
        // straight away so the loop never goes on over the changed stack; later instances of the
        // same class stay open.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 从栈中清除所有的Activity
     **/
    public void finishAllActivities() {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        // Clearing at the end empties the stack, including entries that were null and so were
        // skipped.
        activityStack.clear();
    }

    /**
     * 删除除了当前Activity外的所有Activity
     **/
    public void finishOtherActivities(Activity cls) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        int size = activityStack.size();
        // BaseActivity.finish() removes itself from the stack: walk a copy
        Activity[] activities = activityStack.toArray(new Activity[0]);
        for (int i = 0; i < size; i++) {
            // Compared by reference, so only the given instance survives, and it is then re-added
            // as the only entry.
            if (activities[i] != null && cls != activities[i]) {
                activities[i].finish();
            }
        }
        activityStack.clear();
        addActivity(cls);
    }



    /**
     * 退出应用程序
     **/
    public void appExit(Context context) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Runs only after every activity is finished; any failure here, for example a missing
            // service, is only logged.
            activityMgr.killBackgroundProcesses(context.getPackageName());
        } catch (Exception e) {
            Log.e("ActivityManager", "app exit" + e.getMessage());
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation without locks.
     */
    private static class InstanceHolder {
        private final static AppManager instance = new AppManager();
    }
}
