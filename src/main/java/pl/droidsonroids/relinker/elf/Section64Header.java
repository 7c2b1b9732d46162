/*
 * Reads the info field of one 64-bit ELF section header, located through the file header's table
 * offset and entry size.
 */
package pl.droidsonroids.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Section64Header extends Elf.SectionHeader {
    public Section64Header(ElfParser elfReader, Elf.Header elfHeader, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        // Example: shoff 4096, shentsize 64, i 2 gives 4096 + 128 + 44 = 4268.
        allocate.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info of the i-th ELF64 section header
        this.info = elfReader.readWord(allocate, elfHeader.shoff + i * elfHeader.shentsize + 44L);
    }
}
