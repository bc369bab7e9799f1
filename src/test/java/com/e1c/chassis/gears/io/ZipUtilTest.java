/*
 * Tests ZipUtil by zipping a small folder tree and reading the archive back, by unzipping archives
 * that archive builds in memory, and by checking the calls it refuses. Each archive file entry
 * holds its own name as content, so a test can check an extracted file by comparing its text with
 * its path.
 */
package com.e1c.chassis.gears.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests of {@link ZipUtil}.
 */
class ZipUtilTest {

    /**
     * JUnit gives each test a new temporary folder here, and every path the tests use is resolved
     * under it.
     */
    @TempDir
    Path tmp;

    @Test
    void zipRecordsSubfoldersAndFiles() throws IOException {
        final Path source = tmp.resolve("src");
        Files.createDirectories(source.resolve("sub"));
        Files.createDirectories(source.resolve("empty"));
        Files.writeString(source.resolve("top.txt"), "top");
        Files.writeString(source.resolve("sub/inner.txt"), "inner");
        final File zipFile = tmp.resolve("out.zip").toFile();

        ZipUtil.zip(source.toFile(), zipFile);

        final Map<String, String> entries = new HashMap<>();
        try (ZipInputStream zis = new ZipInputStream(Files.newInputStream(zipFile.toPath()))) {
            // readAllBytes reads only the current entry's data, so folder entries map to an empty
            // string.
            for (ZipEntry ze; (ze = zis.getNextEntry()) != null;) {
                entries.put(ze.getName(), new String(zis.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Folders, the empty one included, are expected as entries ending in "/"; names are
        // relative to the source folder, and the source folder itself is not an entry.
        assertEquals(Map.of("sub/", "", "empty/", "", "top.txt", "top", "sub/inner.txt", "inner"), entries);
    }

    @Test
    void unzipFileCreatesDestinationAndFolders() throws IOException {
        // "other/b.txt" has no folder entry of its own, so unzip must create its parent from the
        // file's path.
        final Path zipFile = Files.write(tmp.resolve("in.zip"), archive("dir/", "dir/a.txt", "other/b.txt"));
        // Neither "new" nor "dest" exists yet, so unzip must create both levels.
        final Path destination = tmp.resolve("new/dest");

        ZipUtil.unzip(zipFile.toFile(), destination.toFile());

        assertEquals("dir/a.txt", Files.readString(destination.resolve("dir/a.txt")));
        assertEquals("other/b.txt", Files.readString(destination.resolve("other/b.txt")));
    }

    @Test
    void unzipStreamLeavesCallersStreamOpen() throws IOException {
        // A one-element array lets the anonymous subclass record the close call.
        final boolean[] closed = { false };
        final FilterInputStream stream = new FilterInputStream(new ByteArrayInputStream(archive("a.txt", "b.txt"))) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };

        ZipUtil.unzip(stream, tmp.toFile());

        assertEquals("b.txt", Files.readString(tmp.resolve("b.txt")));
        assertFalse(closed[0]);
    }

    @Test
    void refusals() throws IOException {
        final Path destination = tmp.resolve("dest");
        // "sub/../../escaped.txt" resolves one level above the destination: "sub/.." cancels out,
        // then ".." leaves "dest" for tmp, where the next line checks nothing was written.
        assertThrows(ZipException.class, () -> ZipUtil.unzip(
                new ByteArrayInputStream(archive("sub/../../escaped.txt")), destination.toFile()));
        assertFalse(Files.exists(tmp.resolve("escaped.txt")));

        // The path lies beneath a regular file, so its folders cannot be created.
        final Path blocked = Files.createFile(tmp.resolve("file")).resolve("dest");
        final IOException e = assertThrows(IOException.class,
                () -> ZipUtil.unzip(new ByteArrayInputStream(archive("a.txt")), blocked.toFile()));
        assertEquals("Failed to create destination directory \"" + blocked + "\".", e.getMessage());
        assertInstanceOf(IOException.class, e.getCause());

        // A null source folder is refused with IllegalArgumentException.
        final IllegalArgumentException iae = assertThrows(IllegalArgumentException.class,
                () -> ZipUtil.zip((File) null, tmp.resolve("x.zip").toFile()));
        assertEquals("sourceDir must be not null", iae.getMessage());
    }

    /** An archive of the named entries; a file entry holds its own name. */
    private static byte[] archive(final String... names) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            for (final String name : names) {
                zos.putNextEntry(new ZipEntry(name));
                // Folder names end in "/" and get no data.
                if (!name.endsWith("/")) {
                    zos.write(name.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // The bytes are read after the try block has closed the ZipOutputStream, since closing it
        // writes the end of the archive.
        return bytes.toByteArray();
    }
}
