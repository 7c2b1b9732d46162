/*
 * Receives pager scroll state, scroll offsets and the selected page, plus a list of PositionData
 * to lay out against.
 */
package app.ui.indicator;

import app.ui.indicator.model.PositionData;

import java.util.List;

public interface PageScrollListener {

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels);

    void onPageSelected(int position);

    void onPositionDataProvide(List<PositionData> dataList);

}
