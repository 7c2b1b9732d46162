package com.welmenix.solnenia.contract;

import com.welmenix.solnenia.entity.Images;
import java.util.List;

/**
 * Uploads several images; the view gets the server's record of them.
 */
public interface AddImagesContract {

    interface View extends BaseView {
        void addImagesSuccess(Images images);
    }

    interface Presenter {
        /** images are local file paths; they are compressed before the upload. */
        void addImages(List<String> images);
    }
}
