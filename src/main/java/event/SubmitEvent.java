/*
 * Holds submit options: isNeedSure defaults to true, isSingleSub to false, and testDataModule to
 * null.
 */
package event;

import com.welmenix.solnenia.module.test.TestDataModule;

public class SubmitEvent {
    public boolean isNeedSure = true;
    public boolean isSingleSub = false;
    public TestDataModule testDataModule=null;
}
