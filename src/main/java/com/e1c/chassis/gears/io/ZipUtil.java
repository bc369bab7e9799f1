package com.e1c.chassis.gears.io;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.gears.base.GearsPreconditions;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A collection of utility methods regarding zip.
 */
public final class ZipUtil {

    /**
     * Extracts zip file to specified destination directory.
     *
     * @param zipFile
     *            source zip file.
     * @param destinationDir
     *            destination directory.
     *
     *
     * @throws ZipException
     *             unexpected exception while zip file being unzipping.
     */
    public static void unzip(final File zipFile, final File destinationDir)
            throws ZipException, FileNotFoundException, IOException {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            doUnzip(zis, destinationDir);
        }
    }

    /**
     * Extracts zip file as {@link InputStream} to specified destination directory.
     *
     * @param zipFileStream
     *            source zip file stream.
     * @param destinationDir
     *            destination directory.
     *
     *
     * @throws ZipException
     *             unexpected exception while zip file being unzipping.
     */
    public static void unzip(final InputStream zipFileStream, final File destinationDir)
            throws ZipException, IOException {
        // The caller keeps ownership of zipFileStream; it is wrapped here but not closed.
        doUnzip(new ZipInputStream(zipFileStream), destinationDir);
    }

    /**
     * Zip files in the <code>sourceDir</code> dir into <code>zipFile</code>
     *
     * @param sourceDir
     *            file to pack into zip
     * @param zipFile
     *            zip file to create
     *
     * @throws IOException
     */
    public static void zip(@Nonnull final File sourceDir, @Nonnull final File zipFile) throws IOException {
        // The @Nonnull annotation is not enforced at run time, so null is rejected explicitly.
        GearsPreconditions.checkArgument(sourceDir != null, "sourceDir must be not null");
        GearsPreconditions.checkArgument(zipFile != null, "zipFile must be not null");

        zip(sourceDir.toPath(), zipFile.toPath());
    }

    /**
     * Zip files in the <code>sourceDirPath</code> dir into <code>zipFile</code>
     *
     * @param sourceDirPath
     *            file path to pack into zip
     * @param zipFilePath
     *            zip file path to create
     */
    public static void zip(@Nonnull final Path sourceDirPath, @Nonnull final Path zipFilePath) throws IOException {
        GearsPreconditions.checkArgument(sourceDirPath != null, "sourceDirPath must be not null");
        GearsPreconditions.checkArgument(zipFilePath != null, "zipFilePath must be not null");

        // Resources close in reverse order, so the ZipOutputStream finishes the archive before fos
        // is closed. An existing zip file is truncated, and its parent directory must already
        // exist.
        try (FileOutputStream fos = new FileOutputStream(zipFilePath.toFile());
                ZipOutputStream zos = new ZipOutputStream(fos)) {

            Files.walkFileTree(sourceDirPath, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    zos.putNextEntry(
                            new ZipEntry(sourceDirPath.relativize(file).toString().replace("\\", "/")/* zip has unix format path */));
                    Files.copy(file, zos);
                    zos.closeEntry();
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                    // The start directory gets no entry of its own; only nested folders are
                    // recorded.
                    if (dir == sourceDirPath)
                        return FileVisitResult.CONTINUE;

                    // For more nested folders we need relativize path and add it to zip
                    zos.putNextEntry(new ZipEntry(
                            sourceDirPath.relativize(dir).toString().replace("\\", "/"/* zip has unix format path */) + "/"));
                    zos.closeEntry();
                    return FileVisitResult.CONTINUE;
                }
            });
        }
    }

    /** Ctor */
    private ZipUtil() {
    }

    /** Real unzip action. */
    private static void doUnzip(final ZipInputStream zis, final File destinationDir) throws IOException {
        // Made absolute and normalized so every entry path can be checked against it with
        // startsWith.
        final Path rootDir = destinationDir.toPath()
                .toAbsolutePath()
                .normalize();

        // Create root dir, if not exists
        createDirectories(rootDir);

        ZipEntry ze;

        // Scan files in archive
        while ((ze = zis.getNextEntry()) != null) {
            // Normalizing folds ".." segments, so an entry such as "a/../../x" resolves above
            // rootDir and fails the startsWith check below; rootDir was normalized the same way so
            // the two paths compare cleanly.
            final Path newFile = rootDir.resolve(ze.getName()).normalize();

            // Reject entries that would be written outside of the destination directory
            if (!newFile.startsWith(rootDir)) {
                throw new ZipException("Entry is outside of the target directory: " + ze.getName());
            }

            // Archives need not list directory entries, or may list them after their files, so a
            // file's parent is created on its own below.
            if (ze.isDirectory()) {
                createDirectories(newFile);
            } else {
                // Tries create destination directory and continue walk through
                createDirectories(newFile.getParent());

                // Writes from zip to file
                FileUtil.write(newFile.toFile(), zis);
            }

            zis.closeEntry();
        }
    }

    /** Create directory. */
    private static void createDirectories(final Path directory) throws IOException {
        try {
            // Succeeds when the directory already exists; fails if the path exists but is not a
            // directory.
            Files.createDirectories(directory);
        } catch (final IOException ex) {
            // Rewrapped with a localized message naming the directory, keeping the original cause.
            throw new IOException(
                    /* Failed to create destination directory "{0}" */
                    IMessagesList.Messages.failed_to_create_folder__0(directory.toString()), ex);
        }
    }

    /**
     * Messages.
     */
    @Localizable
    interface IMessagesList {

        static final IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

        /* Failed to create destination directory "{0}" */
        @DefaultString("Failed to create destination directory \"{0}\".")
        String failed_to_create_folder__0(String directory);
    }
}
