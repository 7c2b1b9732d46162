package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class d extends c_2.b_2 {
    private final f_2 m;

    /**
     * Reads the ELF32 header fields at their fixed offsets. The byte order comes from the caller,
     * and the buffer must use it before any field is decoded.
     */
    public d(boolean bigEndian, f_2 elfReader) throws IOException {
        this.a = bigEndian;
        this.m = elfReader;

        // Four bytes hold the widest ELF32 header field.
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF32 header: e_type, e_phoff, e_shoff, e_phentsize, e_phnum, e_shentsize, e_shnum, e_shstrndx
        this.b = elfReader.j(allocate, 16L);
        // In ELF32, e_phoff sits at 28 and e_shoff at 32, each four bytes wide.
        this.c = elfReader.p(allocate, 28L);
        this.d = elfReader.p(allocate, 32L);
        this.e = elfReader.j(allocate, 42L);
        this.f = elfReader.j(allocate, 44L);
        this.g = elfReader.j(allocate, 46L);
        this.h = elfReader.j(allocate, 48L);
        this.i = elfReader.j(allocate, 50L);
    }

    @Override
    public c_2.a_2 a(long offset, int i) throws IOException {
        return new a_2(this.m, this, offset, i);
    }

    @Override
    public c_2.c_3 b(long offset) throws IOException {
        return new g_2(this.m, this, offset);
    }

    @Override
    public c_2.d c(int i) throws IOException {
        return new i(this.m, this, i);
    }
}
