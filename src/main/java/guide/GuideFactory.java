package guide;

import android.app.Activity;
import android.app.Fragment;

import com.solnenia.commonView.guide.core.GuideController;

/**
 * Makes a GuideController for the window of an activity or of a fragment's activity. A fragment
 * must be attached; a detached one gives a controller that shows nothing.
 */
public class GuideFactory {

    private GuideFactory() {
    }

    public static GuideController withActivity(Activity activity) {
        return new GuideController(activity);
    }

    public static GuideController withFragment(Fragment fragment) {
        return new GuideController(fragment.getActivity());
    }

    public static GuideController withSupportFragment(androidx.fragment.app.Fragment fragment) {
        return new GuideController(fragment.getActivity());
    }
}
