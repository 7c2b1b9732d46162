package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class i extends c_2.d {
    /**
     * The entry starts at shoff plus i entries of the header's entry size. For example, shoff
     * 1000, size 40 and i 2 give 1000 + 80 + 28 = 1108.
     */
    public i(f_2 elfReader, c_2.b_2 elfHeader, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(elfHeader.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info of the i-th ELF32 section header
        this.a = elfReader.p(allocate, elfHeader.d + i * elfHeader.g + 28L);
    }
}
