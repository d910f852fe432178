/*
 * Provides one process-wide event bus. post pushes any object into a serialized PublishSubject,
 * and toObservable or subscribe deliver only the events of a given type. A subscriber sees only
 * events posted after it subscribes. unsubscribe ends every subscription made through subscribe,
 * for all event types at once.
 */
package com.example.android.lib_common.base;

import io.reactivex.Observable;

/**
 * 应用事件总线
 * **/

public class RxBus {

    private static volatile RxBus instance;

    private final io.reactivex.subjects.Subject<Object> subject;

    /**
     * Holds only the latest subscription; the composite holds all of them.
     */
    private io.reactivex.disposables.Disposable disposable;

    private final io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    private RxBus() {
        // toSerialized lets post be called from several threads without breaking the subject's
        // rule of one call at a time.
        subject = io.reactivex.subjects.PublishSubject.create().toSerialized();
    }

    /**
     * 单例RxBus
     *
     * @return RxBus实例
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送消息
     *
     * @param o Object
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     *
     * @param eventType 事件类型
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters with an instanceof check and a cast, so events of subclasses of eventType
        // are delivered too.
        return subject.ofType(eventType);
    }

    /**
     * @param eventType  事件类型
     * @param onNextFunc OnNext
     */
    public void subscribe(Class eventType, io.reactivex.functions.Consumer onNextFunc) {
       // Every subscription is tracked, so unsubscribe disposes all of them.
       disposable = toObservable(eventType).subscribe(onNextFunc);
       disposables.add(disposable);
    }

    public void unsubscribe(){
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // clear disposes every tracked subscription, and the composite stays usable for new ones.
        disposables.clear();
    }

}
