/*
 * Connects GoHomeActivity's list and refresh views to its fields by view id and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and names the field
 * in its message.
 */
package com.example.module_job.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class GoHomeActivity_ViewBinding implements Unbinder {

    private GoHomeActivity target;

    @UiThread
    public GoHomeActivity_ViewBinding(GoHomeActivity target) {
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public GoHomeActivity_ViewBinding(GoHomeActivity target, View source) {
        this.target = target;
        target.rvService = Utils.findRequiredViewAsType(source,R.id.rv_service,"field 'rvService'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source,R.id.swipe,"field 'swipe'", SwipeRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind(){
        // Unbind can succeed only once: the first call nulls target, so a second call throws
        // instead of touching cleared fields.
        GoHomeActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.rvService=null;
            target.swipe=null;
        }
    }
}
