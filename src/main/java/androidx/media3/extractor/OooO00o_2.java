/*
 * Maps an index fixed at construction to one container format's extractors. Each call to
 * createExtractors runs a switch that calls a static method on the matching extractor class and
 * returns its array, so one instance always uses the same format branch.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

/**
 * Creates the extractors of the container format selected by an index.
 */
public final class OooO00o_2 implements ExtractorsFactory {
    /**
     * Set once in the constructor and never changed. Values 0 to 13 select a named case, and any
     * other value falls to the default branch.
     */
    public final int OooO00o;

    public OooO00o_2(int index) {
        OooO00o = index;
    }

    /**
     * Each call goes through the switch again and returns whatever array the selected static
     * method gives back. For example, index 7 returns Mp4Extractor.OooO0OO().
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (OooO00o) {
            case 0:
                return ExtractorsFactory.OooO00o();
            case 1:
                return AmrExtractor.OooO00o();
            case 2:
                return FlacExtractor.OooO00o();
            case 3:
                return FlvExtractor.OooO00o();
            case 4:
                return MatroskaExtractor.OooO0O0();
            case 5:
                return Mp3Extractor.OooO00o();
            case 6:
                return FragmentedMp4Extractor.OooO0O0();
            case 7:
                return Mp4Extractor.OooO0OO();
            case 8:
                return OggExtractor.OooO00o();
            case 9:
                return Ac3Extractor.OooO00o();
            case 10:
                return Ac4Extractor.OooO00o();
            case 11:
                return AdtsExtractor.OooO00o();
            case 12:
                return PsExtractor.OooO00o();
            case 13:
                return TsExtractor.OooO00o();
            // Catches every index outside 0 to 13, including negative ones, so an out-of-range
            // index yields the Wav branch rather than an error.
            default:
                return WavExtractor.OooO00o();
        }
    }
}
