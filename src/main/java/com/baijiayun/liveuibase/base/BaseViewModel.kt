/*
 * Makes each ViewModel an AutoDispose LifecycleScopeProvider. A BehaviorSubject starts at CREATED
 * and emits CLEARED in onCleared, so subscriptions scoped to the model end when it is cleared.
 * Subclasses can also add subscriptions to compositeDisposable, which onCleared disposes, and they
 * can post string resource ids through showToastMessage.
 */
package com.baijiayun.liveuibase.base

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseViewModel : ViewModel(), LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {

    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    companion object {
        /**
         * A subscription bound while CREATED ends at CLEARED. Binding after CLEARED throws instead
         * of subscribing.
         */
        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> { viewModelEvent ->
            when (viewModelEvent) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                ViewModelEvent.CLEARED -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }

    /**
     * The default value means peekLifecycle returns CREATED from construction onward.
     */
    private val lifecycleEvents: BehaviorSubject<ViewModelEvent> = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun lifecycle(): Observable<ViewModelEvent> {
        // Hiding the subject stops callers from casting it back and pushing events.
        return lifecycleEvents.hide()
    }

    protected val compositeDisposable = CompositeDisposable()

    open fun subscribe() {

    }

    val showToastMessage: MutableLiveData<Int> = MutableLiveData()

    /**
     * CLEARED is emitted first so AutoDispose scopes end, and then the manually tracked
     * disposables are disposed.
     */
    override fun onCleared() {
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
        compositeDisposable.dispose()
    }


    /**
     * 使用 AutoDispose
     */
    @Deprecated(message = "请使用 AutoDispose")
    abstract inner class DisposingObserver<T> : Observer<T> {
        @CallSuper
        override fun onSubscribe(d: Disposable) {
            // This ties each subscription to the disposal in onCleared, so subclasses that
            // override this must call super.
            compositeDisposable.add(d)
        }

        /**
         * Errors are only printed, so subclasses override this to handle them.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {

        }
    }
}
