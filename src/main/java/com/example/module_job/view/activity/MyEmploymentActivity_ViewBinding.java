/*
 * Connects MyEmploymentActivity's list and refresh views to its fields by id and clears them in
 * unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails when a view is missing or of the wrong type.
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

public class MyEmploymentActivity_ViewBinding implements Unbinder {

    private MyEmploymentActivity target;

    @UiThread
    public MyEmploymentActivity_ViewBinding(MyEmploymentActivity target) {
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public MyEmploymentActivity_ViewBinding(MyEmploymentActivity target,View source) {
        this.target = target;
        target.rvEmployment = Utils.findRequiredViewAsType(source,R.id.rv_employment,"field 'rvEmployment'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source,R.id.swipe,"field 'swipe'", SwipeRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind(){
        // Unbind works only once: the first call nulls target, and a second call throws.
        MyEmploymentActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.rvEmployment=null;
            target.swipe=null;
        }
    }
}
