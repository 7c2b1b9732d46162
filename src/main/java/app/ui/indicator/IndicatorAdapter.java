package app.ui.indicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies one indicator plus getCount titles. Observers registered here are told when the data
 * changes or becomes invalid.
 */
public abstract class IndicatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract PageScrollListener getIndicator(Context context);

    public abstract ContentPositionListener getTitleView(Context context, int index);

    public abstract int getCount();

    /**
     * The default weight is 1 for every index; override this to vary it per title.
     */
    public float getTitleWeight(Context context, int index){
        return 1;
    }

    /**
     * These are final so subclasses cannot skip notifying registered observers.
     */
    public final void notifyDataSetChanged(){
        this.observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated(){
        this.observable.notifyInvalidated();
    }

    /**
     * Register an observer to monitor changes within this adapter.
     *
     * @param observer observer to reigster
     */
    public final void registerDataSetObserver(DataSetObserver observer){
        this.observable.registerObserver(observer);
    }

    /**
     * Unregister an observer from this adapter.
     *
     * @param observer observer to remove
     */
    public final void unregisterDataSetObserver(DataSetObserver observer){
        this.observable.unregisterObserver(observer);
    }
}
