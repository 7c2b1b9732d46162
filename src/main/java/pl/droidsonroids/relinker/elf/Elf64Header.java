/*
 * Decodes the fixed fields of a 64-bit ELF file header and builds the 64-bit readers for program
 * headers, section headers and dynamic entries. The offsets follow the ELF64 layout, where the two
 * table offsets are 8-byte values, so every later field sits 16 to 24 bytes further on than in
 * ELF32.
 */
package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends Elf.Header {
    private final ElfParser parser;

    public Elf64Header(boolean bigEndian, ElfParser elfReader) throws IOException {
        this.bigEndian = bigEndian;
        this.parser = elfReader;

        // Eight bytes fits the 64-bit table offsets read with readLong; the same buffer serves the
        // half-word reads.
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF64 header: e_type, e_phoff, e_shoff, e_phentsize, e_phnum, e_shentsize, e_shnum, e_shstrndx
        this.type = elfReader.readHalf(allocate, 16L);
        // e_phoff is 8 bytes wide in ELF64, so it is read with readLong, not readWord.
        this.phoff = elfReader.readLong(allocate, 32L);
        this.shoff = elfReader.readLong(allocate, 40L);
        this.phentsize = elfReader.readHalf(allocate, 54L);
        this.phnum = elfReader.readHalf(allocate, 56L);
        this.shentsize = elfReader.readHalf(allocate, 58L);
        this.shnum = elfReader.readHalf(allocate, 60L);
        this.shstrndx = elfReader.readHalf(allocate, 62L);
    }

    @Override
    public Elf.DynamicStructure getDynamicStructure(long offset, int i) throws IOException {
        // Passes this header so the entry reader can use its byte order.
        return new Dynamic64Structure(this.parser, this, offset, i);
    }

    @Override
    public Elf.ProgramHeader getProgramHeader(long offset) throws IOException {
        return new Program64Header(this.parser, this, offset);
    }

    @Override
    public Elf.SectionHeader getSectionHeader(int i) throws IOException {
        // The section reader finds entry i from this header's shoff and shentsize.
        return new Section64Header(this.parser, this, i);
    }
}
