package event;

public class ImagePickEvent {
    public int type;
    /**
     * viewTag is typed Object: the asking view's tag, handed back to findViewWithTag.
     */
    public Object viewTag;
    public int id;
}
