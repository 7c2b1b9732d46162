package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class e_2 extends c_2.b_2 {
    private final f_2 m;

    /**
     * Reads the ELF64 header fields. The offsets differ from ELF32 because e_entry, e_phoff and
     * e_shoff are eight bytes wide here.
     */
    public e_2(boolean bigEndian, f_2 elfReader) throws IOException {
        this.a = bigEndian;
        this.m = elfReader;

        // Eight bytes hold the widest ELF64 header field.
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF64 header: e_type, e_phoff, e_shoff, e_phentsize, e_phnum, e_shentsize, e_shnum, e_shstrndx
        this.b = elfReader.j(allocate, 16L);
        this.c = elfReader.l(allocate, 32L);
        this.d = elfReader.l(allocate, 40L);
        // Fields after e_shoff sit 12 bytes later than in ELF32, so e_phentsize is at 54 instead
        // of 42.
        this.e = elfReader.j(allocate, 54L);
        this.f = elfReader.j(allocate, 56L);
        this.g = elfReader.j(allocate, 58L);
        this.h = elfReader.j(allocate, 60L);
        this.i = elfReader.j(allocate, 62L);
    }

    @Override
    public c_2.a_2 a(long offset, int i) throws IOException {
        return new b_2(this.m, this, offset, i);
    }

    @Override
    public c_2.c_3 b(long offset) throws IOException {
        return new h_2(this.m, this, offset);
    }

    @Override
    public c_2.d c(int i) throws IOException {
        return new j(this.m, this, i);
    }
}
