package event;

public class ImagePickEvent {
    public int type;
    /**
     * logTag is typed Object: the asking view's tag, handed back to findViewWithTag.
     */
    public Object logTag;
    public int id;
}
