// Stand-in for Huawei's HMF tasks library (not served by any registry): only the members this app calls.
package com.huawei.hmf.tasks;

/** The result of an asynchronous operation; the app only names the type. */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
