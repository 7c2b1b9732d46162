/*
 * Decodes the fixed fields of a 32-bit ELF file header and builds the 32-bit readers for program
 * headers, section headers and dynamic entries. The byte order chosen here is stored on the
 * header, and the child readers take it from there.
 */
package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends Elf.Header {
    private final ElfParser parser;

    public Elf32Header(boolean bigEndian, ElfParser elfReader) throws IOException {
        this.bigEndian = bigEndian;
        this.parser = elfReader;

        // Four bytes is enough for a 32-bit word, the widest field read here; half-words use part
        // of it. The buffer is reused for every read.
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF32 header: e_type, e_phoff, e_shoff, e_phentsize, e_phnum, e_shentsize, e_shnum, e_shstrndx
        this.type = elfReader.readHalf(allocate, 16L);
        this.phoff = elfReader.readWord(allocate, 28L);
        this.shoff = elfReader.readWord(allocate, 32L);
        this.phentsize = elfReader.readHalf(allocate, 42L);
        this.phnum = elfReader.readHalf(allocate, 44L);
        this.shentsize = elfReader.readHalf(allocate, 46L);
        this.shnum = elfReader.readHalf(allocate, 48L);
        this.shstrndx = elfReader.readHalf(allocate, 50L);
    }

    @Override
    public Elf.DynamicStructure getDynamicStructure(long offset, int i) throws IOException {
        // Passes this header so the entry reader can use its byte order.
        return new Dynamic32Structure(this.parser, this, offset, i);
    }

    @Override
    public Elf.ProgramHeader getProgramHeader(long offset) throws IOException {
        // The caller supplies the offset of the program header entry; this header provides the
        // byte order.
        return new Program32Header(this.parser, this, offset);
    }

    @Override
    public Elf.SectionHeader getSectionHeader(int i) throws IOException {
        // The section reader finds entry i from this header's shoff and shentsize.
        return new Section32Header(this.parser, this, i);
    }
}
