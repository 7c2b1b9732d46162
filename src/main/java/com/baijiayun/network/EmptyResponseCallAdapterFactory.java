/*
 * Wraps the call adapter Retrofit would pick next for Observable return types, passing each item
 * through a flatMap that swaps a null for a new Object; other return types get the next adapter
 * unchanged. nextCallAdapter searches only factories added after this one, so an RxJava adapter
 * factory must be registered later.
 */
package com.baijiayun.network;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class EmptyResponseCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type type, @NonNull Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, type, annotations);

        if (getRawType(type) != Observable.class) {
            return delegate;
        }
        return new EmptyResponseObservableCallAdapter((CallAdapter<Observable<?>, ?>) delegate);
    }

    private static class EmptyResponseObservableCallAdapter implements CallAdapter<Observable<?>, Object> {

        private final CallAdapter<Observable<?>, ?> delegate;

        public EmptyResponseObservableCallAdapter(CallAdapter<Observable<?>, ?> delegate) {
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public Object adapt(Call<Observable<?>> call) {
            return ((Observable<?>) delegate.adapt(call)).flatMap(o -> {
                if (o == null) {
                    return Observable.just(new Object());
                }
                return Observable.just(o);
            });
        }

        @NonNull
        @Override
        public Type responseType() {
            // Keeps the delegate's response type so converters still decode into the declared
            // type.
            return delegate.responseType();
        }
    }
}
