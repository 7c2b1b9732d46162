/*
 * Reads the info field of one 32-bit ELF section header, located through the file header's table
 * offset and entry size.
 */
package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Section32Header extends Elf.SectionHeader {
    public Section32Header(ElfParser elfReader, Elf.Header elfHeader, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // Takes its byte order from the file header, which must be decoded first.
        allocate.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info of the i-th ELF32 section header
        this.info = elfReader.readWord(allocate, elfHeader.shoff + i * elfHeader.shentsize + 28L);
    }
}
