package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}

    public static final class attr {
        public static int borderAlpha = 0x7f0400f2;
        public static int borderColor = 0x7f0400f3;
        public static int borderLength = 0x7f0400f4;
        public static int borderWidth = 0x7f0400f7;
        public static int cornerRadius = 0x7f0401f6;
        public static int finderOffset = 0x7f0402b2;
        public static int laserColor = 0x7f040370;
        public static int laserEnabled = 0x7f040371;
        public static int maskColor = 0x7f040407;
        public static int roundedCorner = 0x7f040501;
        public static int shouldScaleToFill = 0x7f040545;
        public static int squaredFinder = 0x7f040581;

        private attr() {}
    }

    public static final class color {
        public static int viewfinder_border = 0x7f060477;
        public static int viewfinder_laser = 0x7f060478;
        public static int viewfinder_mask = 0x7f060479;

        private color() {}
    }

    public static final class integer {
        public static int viewfinder_border_length = 0x7f0b0048;
        public static int viewfinder_border_width = 0x7f0b0049;

        private integer() {}
    }

    public static final class styleable {
        public static int[] BarcodeScannerView = {
            0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f7,
            0x7f0401f6, 0x7f0402b2, 0x7f040370, 0x7f040371,
            0x7f040407, 0x7f040501, 0x7f040545, 0x7f040581
        };
        public static int BarcodeScannerView_borderAlpha = 0;
        public static int BarcodeScannerView_borderColor = 1;
        public static int BarcodeScannerView_borderLength = 2;
        public static int BarcodeScannerView_borderWidth = 3;
        public static int BarcodeScannerView_cornerRadius = 4;
        public static int BarcodeScannerView_finderOffset = 5;
        public static int BarcodeScannerView_laserColor = 6;
        public static int BarcodeScannerView_laserEnabled = 7;
        public static int BarcodeScannerView_maskColor = 8;
        public static int BarcodeScannerView_roundedCorner = 9;
        public static int BarcodeScannerView_shouldScaleToFill = 10;
        public static int BarcodeScannerView_squaredFinder = 11;

        private styleable() {}
    }
}
