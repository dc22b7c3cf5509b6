// Stand-in for Minecraft's NbtIo: an uncompressed NBT compound of int, byte and float tags.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class NbtIo {

    private static final int END = 0, BYTE = 1, INT = 3, FLOAT = 5, COMPOUND = 10;

    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeByte(COMPOUND);
            out.writeUTF("");
            for (Map.Entry<String, Object> entry : tag.values.entrySet()) {
                Object value = entry.getValue();
                out.writeByte(value instanceof Integer ? INT : value instanceof Float ? FLOAT : BYTE);
                out.writeUTF(entry.getKey());
                if (value instanceof Integer i) out.writeInt(i);
                else if (value instanceof Float f) out.writeFloat(f);
                else out.writeByte((Byte) value);
            }
            out.writeByte(END);
        }
    }

    public static CompoundTag m_128937_(File file) throws IOException {
        CompoundTag tag = new CompoundTag();
        // A missing file throws FileNotFoundException here, where the game's read returns null.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readByte() != COMPOUND) throw new IOException("Not an NBT compound: " + file);
            in.readUTF();
            for (int type = in.readByte(); type != END; type = in.readByte()) {
                String key = in.readUTF();
                switch (type) {
                    case INT -> tag.values.put(key, in.readInt());
                    case FLOAT -> tag.values.put(key, in.readFloat());
                    case BYTE -> tag.values.put(key, in.readByte());
                    // Only int, float and byte tags are read; the game reads every tag type,
                    // including nested compounds.
                    default -> throw new IOException("Unknown tag type " + type + " in " + file);
                }
            }
        }
        return tag;
    }
}
