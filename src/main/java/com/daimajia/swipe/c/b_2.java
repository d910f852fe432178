package com.daimajia.swipe.c;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 列表中 SwipeLayout 的管理接口
 */
public interface b_2 {

    void b(SwipeLayout swipeLayout);

    void a(SwipeLayout swipeLayout);

    void a();

    public abstract void a(int position);

    public abstract void b(int position);

    public abstract List<SwipeLayout> d_();

    public abstract List<Integer> b();

    public abstract boolean c(int position);

    /**
     * e_ and a(mode) both use the nested type a_3 from com.daimajia.swipe.d.a_2, so a value from
     * one fits the other.
     */
    public abstract com.daimajia.swipe.d.a_2.a_3 e_();

    public abstract void a(com.daimajia.swipe.d.a_2.a_3 mode);

}
