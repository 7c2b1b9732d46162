/*
 * Gson model for a three-level tree: each TreeNode carries its children under the JSON key "er",
 * each TreeNodeChild carries its own under "san", and TreeNodeGrandchild is the leaf. Every level
 * stores id, title, parent id (JSON "fid") and depth as strings, so callers compare them as text.
 * Only the top level has content and a checked flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TreeNode {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * Read from "fid"; it holds the enclosing node's id as a string, and there is no object link
     * back to the parent.
     */
    @SerializedName("fid")
    private String parentId;

    /**
     * Depth is kept as a string, so any numeric use needs parsing first.
     */
    @SerializedName("depth")
    private String depth;

    /**
     * Gson leaves this null when "er" is missing, so code that iterates it needs a null check.
     */
    @SerializedName("er")
    private ArrayList<TreeNodeChild> children;

    /**
     * Also read from JSON, but it is false when the key is absent; setChecked changes only this
     * node, not its children.
     */
    @SerializedName("isChecked")
    private boolean isChecked;


    public String getContent() {
        return content;
    }

    public String getDepth() {
        return depth;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this node.
     */
    public ArrayList<TreeNodeChild> getChildren() {
        return children;
    }

    public String getParentId() {
        return parentId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setChildren(ArrayList<TreeNodeChild> children) {
        this.children = children;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so it can be built and deserialized without a TreeNode instance; it has
     * no content or checked flag.
     */
    public static class TreeNodeChild {

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("fid")
        private String parentId;

        @SerializedName("depth")
        private String depth;

        /**
         * Null when "san" is absent, like the top-level list.
         */
        @SerializedName("san")
        private ArrayList<TreeNodeGrandchild> children;


        public String getDepth() {
            return depth;
        }

        public String getParentId() {
            return parentId;
        }

        public String getId() {
            return id;
        }

        public ArrayList<TreeNodeGrandchild> getChildren() {
            return children;
        }

        public String getTitle() {
            return title;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setChildren(ArrayList<TreeNodeGrandchild> children) {
            this.children = children;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Leaf level: it has no list of children.
         */
        public static class TreeNodeGrandchild {

            @SerializedName("id")
            private String id;

            @SerializedName("title")
            private String title;

            @SerializedName("fid")
            private String parentId;

            @SerializedName("depth")
            private String depth;


            public String getDepth() {
                return depth;
            }

            public String getParentId() {
                return parentId;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
