/*
 * Multi-purpose callback object: a Function reading a long from a statement, a FragmentedExtractor
 * factory, a frame predicate that matches nothing, and a Bundle reader whose output depends on n.
 * Only fromBundle consults n, choosing between a HeartRating reader, a Rating type dispatcher and
 * a RangeOptions reader.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.c;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import d8.Extractor;
import d8.ExtractorsFactory;

import java.util.Map;

import l9.Preconditions;

import m8.FragmentedExtractor;

import t8.FrameDecoder;

import w7.BundleReader;
import w7.HeartRating;
import w7.PercentageRating;
import w7.Rating;
import w7.StarRating;
import w7.ThumbRating;

import y7.RangeOptions;

public final class q_2 implements Function, BundleReader.BundleReaderCallback, ExtractorsFactory, FrameDecoder.FramePredicate {
    public final int n;

    public q_2(int i) {
        this.n = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Runs the statement with simpleQueryForLong and boxes the single long result; n is not
        // consulted.
        return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
    }

    @Override // d8.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return d();
    }

    @Override // t8.FrameDecoder.FramePredicate
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override // w7.BundleReader.BundleReaderCallback
    public final BundleReader fromBundle(Bundle bundle) {
        int type = this.n;
        boolean matches = false;
        // fourth starts at 1, so an absent fourth key leaves that RangeOptions value at 1.
        int fourth = 1;
        switch (type) {
            case 1:
                // The field-0 int must be 0, the same tag case 2 maps to HeartRating; a missing
                // key reads as -1 and fails the check.
                if (bundle.getInt(HeartRating.keyForField(0), -1) == 0) {
                    matches = true;
                }
                Preconditions.checkArgument(matches);
                // Field 1 decides between the two constructors: when true, the rating is built
                // from the field-2 boolean; when false or absent, the no-argument HeartRating is
                // returned.
                return bundle.getBoolean(HeartRating.keyForField(1), false) ? new HeartRating(bundle.getBoolean(HeartRating.keyForField(2), false)) : new HeartRating();
            case 2:
                // Dispatches on the int under key "0": 0 is heart, 1 thumb, 2 star and 3
                // percentage; for example, a bundle holding 2 is handed to StarRating.CREATOR.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (Rating) HeartRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return (Rating) StarRating.CREATOR.fromBundle(bundle);
                }
                if (ratingType == 3) {
                    return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                }
                // A missing key yields -1, which, like any value outside 0 to 3, reaches this
                // exception.
                throw new IllegalArgumentException(c.h(44, "Encountered unknown rating type: ", ratingType));
            default:
                // Each absent field takes a default, 0, 0, 1 and 1 in order; a bundle holding only
                // field 1 set to 5 gives RangeOptions(0, 5, 1, 1).
                int first = bundle.containsKey(RangeOptions.keyForField(0)) ? bundle.getInt(RangeOptions.keyForField(0)) : 0;
                int second = bundle.containsKey(RangeOptions.keyForField(1)) ? bundle.getInt(RangeOptions.keyForField(1)) : 0;
                int third = bundle.containsKey(RangeOptions.keyForField(2)) ? bundle.getInt(RangeOptions.keyForField(2)) : 1;
                if (bundle.containsKey(RangeOptions.keyForField(3))) {
                    fourth = bundle.getInt(RangeOptions.keyForField(3));
                }
                return new RangeOptions(first, second, third, fourth);
        }
    }

    public final Extractor[] d() {
        // Returns a new single-element array on each call.
        return new Extractor[]{new FragmentedExtractor()};
    }
}
