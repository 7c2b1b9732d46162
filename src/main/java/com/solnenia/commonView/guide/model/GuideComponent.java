package com.solnenia.commonView.guide.model;

/**
 * What is shown for one highlight besides the hole itself: for now its tip.
 */
public class GuideComponent {

    private final GuideTip tip;

    private GuideComponent(Builder builder) {
        this.tip = builder.tip;
    }

    public GuideTip getTip() {
        return tip;
    }

    public static class Builder {
        private GuideTip tip;

        public Builder setTip(GuideTip tip) {
            this.tip = tip;
            return this;
        }

        public GuideComponent build() {
            return new GuideComponent(this);
        }
    }
}
