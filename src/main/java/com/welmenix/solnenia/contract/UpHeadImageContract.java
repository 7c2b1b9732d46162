package com.welmenix.solnenia.contract;

import java.util.List;

/**
 * Uploads a new head image.
 */
public interface UpHeadImageContract {

    interface View extends BaseView {
        /** res is the server's address of the uploaded head image. */
        void upHeadImageSuccess(String res);
        void upHeadImageFailed();
    }

    interface Presenter {
        /** images are local file paths; the first one becomes the head image. */
        void upHeadImage(List<String> images);
    }
}
