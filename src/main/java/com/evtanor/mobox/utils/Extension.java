/*
 * Maps a file extension string to a DocumentType by testing the nested per-type checkers in a
 * fixed order, and exposes those checkers for direct use. Each checker lowercases its input and
 * compares it with exact extension strings without a leading dot, so "JPG" matches but ".jpg" does
 * not. A null argument throws NullPointerException from toLowerCase. Audio has a checker but no
 * DocumentType, so determineTypeOfDocument never reports audio.
 */
package com.evtanor.mobox.utils;

public class Extension {

    private Extension() {
        // Should not be instantiated
    }

    /**
     * Tries image, PDF, video, presentation, spreadsheet, then document, returning the first
     * match; the sets do not overlap, so the order does not change the result. "MP4" lowercases to
     * "mp4" and yields VIDEO, while "mp3" matches none of these and yields DEFAULT.
     */
    public static DocumentType determineTypeOfDocument(String extension) {
        if (Image.isImage(extension)) {
            return DocumentType.IMAGE;
        } else if (PDF.isPDF(extension)) {
            return DocumentType.PDF;
        } else if (Extension.Video.isVideo(extension)) {
            return DocumentType.VIDEO;
        } else if (Extension.Presentation.isPresentation(extension)) {
            return DocumentType.PRESENTATION;
        } else if (Extension.Spreadsheet.isSpreadsheet(extension)) {
            return DocumentType.SPREADSHEET;
        }  else if (Extension.Document.isDocument(extension)) {
            return DocumentType.DOCUMENT;
        }
        return DocumentType.DEFAULT;
    }

    public static class Document {
        private static final String DOC = "doc";

        private static final String DOCX = "docx";

        private Document() {
            // Should not be instantiated
        }

        public static boolean isDocument(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(DOC) || extensionToCheck.equals(DOCX);
        }
    }

    public static class Spreadsheet {
        private static final String XLS = "xls";

        /**
         * Makes the "numbers" extension count as a spreadsheet.
         */
        private static final String NUMBERS = "numbers";

        private static final String XLSX = "xlsx";

        private Spreadsheet() {
            // Should not be instantiated
        }

        public static boolean isSpreadsheet(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(NUMBERS) || extensionToCheck.equals(XLS) || extensionToCheck.equals(XLSX);
        }
    }

    /**
     * Not consulted by determineTypeOfDocument; callers test it directly.
     */
    public static class Audio {
        private static final String MPEG = "mpeg";
        private static final String MP3 = "mp3";
        private static final String WAV = "wav";
        private static final String MIDI = "midi";

        private Audio() {
            // Should not be instantiated
        }

        public static boolean isAudio(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(MPEG) || extensionToCheck.equals(MP3) || extensionToCheck.equals(WAV) || extensionToCheck.equals(MIDI);
        }
    }

    public static class Presentation {
        /**
         * "key" counts as a presentation extension.
         */
        private static final String KEY = "key";

        private static final String PPT = "ppt";

        private static final String PPTX = "pptx";

        private Presentation() {
            // Should not be instantiated
        }

        public static boolean isPresentation(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(KEY) || extensionToCheck.equals(PPT) || extensionToCheck.equals(PPTX);
        }
    }

    public static class Video {
        private static final String M4V = "m4v";
        private static final String MP4 = "mp4";
        private static final String MOV = "mov";
        private static final String WMV = "wmv";

        private Video() {
            // Should not be instantiated
        }

        public static boolean isVideo(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(M4V) || extensionToCheck.equals(MP4)
                    || extensionToCheck.equals(MOV) || extensionToCheck.equals(WMV);
        }
    }

    public static class Image {

        private static final String JPG = "jpg";
        private static final String JPEG = "jpeg";
        private static final String PNG = "png";
        private static final String GIF = "gif";
        private static final String TIF = "tif";
        private Image() {
            // Should not be instantiated
        }

        /**
         * Only these five exact lowercase forms count; "tiff" or "webp" fall through to the later
         * checks.
         */
        public static boolean isImage(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(JPG)
                    || extensionToCheck.equals(JPEG)
                    || extensionToCheck.equals(PNG)
                    || extensionToCheck.equals(GIF)
                    || extensionToCheck.equals(TIF);
        }
    }

    public static class PDF {
        private static final String PDF_EXTENSION = "pdf";

        private PDF() {
            // Should not be instantiated
        }

        public static boolean isPDF(String extension) {
            String extensionToCheck = extension.toLowerCase();
            return extensionToCheck.equals(PDF_EXTENSION);
        }
    }

    /**
     * DEFAULT is the fallback for any extension no checker accepts, audio ones included.
     */
    public enum DocumentType {
        DEFAULT,
        IMAGE,
        PDF,
        VIDEO,
        PRESENTATION,
        SPREADSHEET,
        DOCUMENT
    }
}
