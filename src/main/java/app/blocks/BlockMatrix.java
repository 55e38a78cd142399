/*
 * Keeps a fixed array of Block objects with a cursor selecting one, and expands their data into a
 * byte grid scaled by integer factors with rows reversed.
 */
package app.blocks;

public final class BlockMatrix {
    public final int count;
    public final int stride;
    public final Block[] blocks;
    public int cursor;

    public BlockMatrix(int count, int block) {
        this.blocks = new Block[count];
        for (int i = 0; i < count; i++) {
            this.blocks[i] = new Block((block + 4) * 17 + 1);
        }
        this.stride = block * 17;
        this.count = count;
        // Starts before the first block, so current() throws until cursor is set within
        // 0..count-1.
        this.cursor = -1;
    }

    public final Block current() {
        return blocks[cursor];
    }

    /**
     * Repeats every block repeatH times and every byte repeatW times; the last block ends up in
     * the first row.
     */
    public final byte[][] scaleToBytes(int repeatW, int repeatH) {
        byte[][] result = new byte[repeatH * count][stride * repeatW];
        int resultCount = repeatH * count;
        for (int y = 0; y < resultCount; ++y) {
            byte[] block = blocks[y / (repeatH)].data;
            int lineLength = block.length * repeatW;
            byte[] byteLine = new byte[lineLength];
            for (int x = 0; x < lineLength; ++x) {
                byteLine[x] = block[x / repeatW];
            }
            // Example with count=2, repeatH=3: block 0 fills rows 5,4,3 and block 1 fills rows
            // 2,1,0.
            result[resultCount - y - 1] = byteLine;
        }
        return result;
    }
}
