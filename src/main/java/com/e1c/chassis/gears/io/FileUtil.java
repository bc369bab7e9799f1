package com.e1c.chassis.gears.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A collection of utility methods regarding files.
 */
public final class FileUtil {

    /**
     * Writes all the remaining data of the stream into the file, replacing an existing file. The stream
     * is left open.
     *
     * @param file
     *            file to write
     * @param inputStream
     *            source stream
     *
     * @throws IOException
     *             if an I/O error occurs
     */
    public static void write(final File file, final InputStream inputStream) throws IOException {
        // Without REPLACE_EXISTING an existing file would give FileAlreadyExistsException.
        // Files.copy does not close the input stream, and the parent folder must already exist.
        Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Ctor */
    private FileUtil() {
    }
}
