package event;

public class AnswerCardClickEvent {
    public int type;
    /**
     * next defaults to false, so an unset event means not the next page.
     */
    public boolean next;
    public int id;
    /**
     * Set when the click should not move the pager; receivers that check it return early.
     */
    public boolean skipped;
}
