// Stand-in for Luban's list-compression callback (not served by any registry): only the members this app calls.
package top.zibin.luban;

import java.io.File;
import java.util.List;

public interface OnListCompressListener {
    void onStart();

    void onSuccess(List<File> list);

    void onError(Throwable e);
}
