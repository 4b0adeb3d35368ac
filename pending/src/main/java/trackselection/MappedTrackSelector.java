/*
 * Maps each track group of a period onto one renderer, or onto an extra unmapped slot, and then
 * hands the mapping to a subclass to choose tracks. selectTracks asks every renderer how well it
 * supports each group's formats, picks one renderer per group through findBestRendererIndex,
 * records a support code per track, and packs all of it into a MappedTrackInfo. That object and
 * the raw support arrays go to selectTracksInternal. Its renderer configurations and selections
 * are returned in a TrackSelectorResult. MappedTrackInfo later answers support queries by
 * renderer, group and track from the stored codes.
 */
package trackselection;


import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.TrackGroupArray;

import android.util.Pair;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Arrays;

public abstract class MappedTrackSelector
        extends BaseTrackSelector {

    /**
     * Holds the value last passed to setInfo and is null before that. selectTracks builds its own
     * MappedTrackInfo and returns it in the result without writing this field.
     */
    private MappedTrackInfo mappedTrackInfo;

    /**
     * Read-only view of one mapping. For each renderer it keeps the name, the mixed-MIME-type
     * adaptation support, the track groups assigned to it and a support code per track, plus the
     * groups no renderer took. Indices run renderer first, then group within that renderer, then
     * track within the group.
     */
    public static final class MappedTrackInfo {

        private final String[] rendererNames;
        private final int[] rendererMixedMimeTypeAdaptationSupports;
        private final TrackGroupArray[] trackGroupArrays;
        private final int[] mixedMimeAdaptationSupports;
        private final TrackGroupArray unmappedTrackGroups;
        private final int rendererCount;
        /**
         * Holds raw codes from RendererCapabilities.supportsFormat, indexed
         * [renderer][group][track]. Accessors extract format or adaptive support from them on
         * demand.
         */
        private final int[][][] trackSupport;

        MappedTrackInfo(
                String[] rendererNames,
                int[] rendererMixedMimeTypeAdaptationSupport,
                TrackGroupArray[] trackGroupArrays,
                int[] unmappedTrackTypes,
                int[][][] trackSupport,
                TrackGroupArray unmappedTrackGroups) {
            this.rendererNames = rendererNames;
            this.rendererMixedMimeTypeAdaptationSupports = rendererMixedMimeTypeAdaptationSupport;
            this.trackGroupArrays = trackGroupArrays;
            this.trackSupport = trackSupport;
            this.mixedMimeAdaptationSupports = unmappedTrackTypes;
            this.unmappedTrackGroups = unmappedTrackGroups;
            // The count is taken from the mixed-MIME-type array, which selectTracks sizes to the
            // number of renderers without the extra unmapped slot.
            this.rendererCount = rendererMixedMimeTypeAdaptationSupports.length;
        }

        /**
         * Collects the indices of tracks whose format support level is 4, or also 3 when
         * includeCapabilitiesExceededTracks is set, and lets getTrackSupportLevel combine them.
         * Any other level leaves the track out. Example: levels [4, 3, 1] give indices [0, 1] with
         * the flag and [0] without it. When no track qualifies, the array passed on is empty and
         * the result is 16.
         */
        public int getAdaptiveSupportLevel(int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
            int trackCount = trackGroupArrays[rendererIndex].get(groupIndex).length;
            int[] trackIndices = new int[trackCount];
            int supportedTrackCount = 0;
            for (int i = 0; i < trackCount; i++) {
                int trackSupportLevel = getTrackFormatSupportLevel(rendererIndex, groupIndex, i);
                if (trackSupportLevel == 4
                        || (includeCapabilitiesExceededTracks
                        && trackSupportLevel == 3)) {
                    trackIndices[supportedTrackCount++] = i;
                }
            }
            // Trims the scratch array to its filled prefix, because getTrackSupportLevel iterates
            // over every entry it receives.
            trackIndices = Arrays.copyOf(trackIndices, supportedTrackCount);
            return getTrackSupportLevel(rendererIndex, groupIndex, trackIndices);
        }

        /**
         * Returns the minimum support over the given tracks, starting from 16. If their sample
         * MIME types differ, the result is also capped by rendererMixedMimeTypeAdaptationSupports for the
         * renderer. An empty index array returns 16.
         */
        public int getTrackSupportLevel(
                int rendererIndex, int groupIndex, int[] trackIndices) {
            int bestTrackSupportLevel = 16;
            String firstSampleMimeType = null;
            boolean mixedSampleMimeType = false;
            int count = 0;
            for (int i = 0; i < trackIndices.length; i++) {
                int rawTrackIndex = trackIndices[i];
                String sampleMimeType =
                        trackGroupArrays[rendererIndex].get(groupIndex).getFormat(rawTrackIndex).sampleMimeType;
                // The first track sets the reference MIME type, and each later one is compared
                // with it, so a single differing type marks the whole set as mixed. Util.areEqual
                // treats two null types as equal.
                if (count++ == 0) {
                    firstSampleMimeType = sampleMimeType;
                } else {
                    mixedSampleMimeType |= !Util.areEqual(firstSampleMimeType, sampleMimeType);
                }
                // support is looked up by the raw track index taken from trackIndices
                int trackFormatSupport =
                        RendererCapabilities.getAdaptiveSupport(trackSupport[rendererIndex][groupIndex][rawTrackIndex]);
                // Example: adaptive supports 16 and 8 give 8. If the MIME types also differ and
                // the renderer's mixed support is 0, the returned value becomes 0.
                bestTrackSupportLevel = Math.min(bestTrackSupportLevel, trackFormatSupport);
            }
            if (mixedSampleMimeType) {
                return Math.min(
                        bestTrackSupportLevel,
                        rendererMixedMimeTypeAdaptationSupports[rendererIndex]);
            } else {
                return bestTrackSupportLevel;
            }
        }

        /**
         * Returns the value exactly as stored by selectTracks, without passing it through RendererCapabilities.getFormatSupport.
         */
        public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return trackSupport[rendererIndex][groupIndex][trackIndex];
        }

        public int getRendererCount() {
            return rendererCount;
        }

        public int getRendererMixedMimeTypeAdaptationSupport(int rendererIndex) {
            return rendererMixedMimeTypeAdaptationSupports[rendererIndex];
        }

        public TrackGroupArray getRendererTrackGroups(int rendererIndex) {
            return trackGroupArrays[rendererIndex];
        }

        /**
         * Extracts the format part of the stored code with RendererCapabilities.getFormatSupport.
         * getAdaptiveSupportLevel compares this value with 4 and 3.
         */
        public int getTrackFormatSupportLevel(int rendererIndex, int groupIndex, int trackIndex) {
            return RendererCapabilities.getFormatSupport(getTrackSupport(rendererIndex, groupIndex, trackIndex));
        }

        /**
         * Holds the groups for which no renderer reported a format support level above 0, which
         * includes every group when there are no renderers.
         */
        public TrackGroupArray getUnmappedTrackGroups() {
            return unmappedTrackGroups;
        }
    }

    @Override
    public final void setInfo(Object info) {
        // The cast is unchecked at compile time, so any object that is not a MappedTrackInfo
        // throws ClassCastException here, while null is stored as is.
        this.mappedTrackInfo = (MappedTrackInfo) info;
    }

    @Override
    public final TrackSelectorResult selectTracks(
            RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups,
            MediaSource.MediaPeriodId periodIndex,
            Timeline timeline)
            throws ExoPlaybackException {
        // Every per-renderer array gets one slot more than there are renderers. Index
        // rendererCount collects the groups that findBestRendererIndex leaves unmapped.
        int rendererCount = rendererCapabilities.length;
        int[] rendererTrackGroupCounts = new int[rendererCount + 1];
        TrackGroup[][] rendererTrackGroups =
                new TrackGroup[rendererCount + 1][];
        int[][][] rendererFormatSupports = new int[rendererCount + 1][][];
        // Each slot is preallocated for the worst case, with all groups in one renderer, and is
        // trimmed later to its real count.
        for (int i = 0; i < rendererFormatSupports.length; i++) {
            rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
            rendererFormatSupports[i] = new int[trackGroups.length][];
        }
        int[] rendererTrackTypes = getRendererTrackTypes(rendererCapabilities);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            // Groups of type 5 only change how findBestRendererIndex breaks ties. They are still
            // mapped by support level like any other group.
            boolean forceRendererDisabled = group.type == 5;
            int rendererIndex =
                    findBestRendererIndex(
                            rendererCapabilities,
                            group,
                            rendererTrackGroupCounts,
                            forceRendererDisabled);
            int[] rendererFormatSupport;
            // Unmapped groups never query a renderer, so their per-track codes stay zero.
            if (rendererIndex == rendererCapabilities.length) {
                rendererFormatSupport = new int[group.length];
            } else {
                rendererFormatSupport =
                        getTrackFormatSupports(rendererCapabilities[rendererIndex], group);
            }
            // rendererTrackGroupCounts serves as the next free position in the renderer's slot.
            // Once incremented, it is also an input to later findBestRendererIndex calls, so the
            // order of groups affects tie-breaking.
            rendererTrackGroups[rendererIndex][rendererTrackGroupCounts[rendererIndex]] = group;
            rendererFormatSupports[rendererIndex][rendererTrackGroupCounts[rendererIndex]] =
                    rendererFormatSupport;
            rendererTrackGroupCounts[rendererIndex]++;
        }
        TrackGroupArray[] rendererTrackGroupsArray =
                new TrackGroupArray[rendererCount];
        String[] rendererNames = new String[rendererCount];
        int[] rendererMixedMimeTypeAdaptationSupports = new int[rendererCount];
        // Each renderer's arrays are passed to Util.nullSafeArrayCopy together with its filled count.
        for (int i = 0; i < rendererCount; i++) {
            int rendererTrackGroupCount = rendererTrackGroupCounts[i];
            rendererTrackGroupsArray[i] =
                    new TrackGroupArray(
                            Util.nullSafeArrayCopy(
                                    rendererTrackGroups[i], rendererTrackGroupCount));
            rendererFormatSupports[i] =
                    Util.nullSafeArrayCopy(
                            rendererFormatSupports[i], rendererTrackGroupCount);
            // Names and mixed-MIME-type support are read once per renderer here and are reused by
            // both MappedTrackInfo and selectTracksInternal.
            rendererNames[i] = rendererCapabilities[i].getName();
            rendererMixedMimeTypeAdaptationSupports[i] =
                    rendererCapabilities[i].supportsMixedMimeTypeAdaptation();
        }
        // The extra slot at index rendererCount becomes the array of unmapped groups.
        int unmappedTrackGroupCount = rendererTrackGroupCounts[rendererCount];
        TrackGroupArray unmappedGroups =
                new TrackGroupArray(
                        Util.nullSafeArrayCopy(
                                rendererTrackGroups[rendererCount],
                                unmappedTrackGroupCount));
        MappedTrackInfo mappedTrackInfo =
                new MappedTrackInfo(
                        rendererNames,
                        rendererMixedMimeTypeAdaptationSupports,
                        rendererTrackGroupsArray,
                        rendererTrackTypes,
                        rendererFormatSupports,
                        unmappedGroups);
        // The subclass receives the same array objects that the MappedTrackInfo holds, so any
        // change it makes to them is visible through that object.
        Pair<RendererConfiguration[], RendererTrackSelection[]> result =
                selectTracksInternal(
                        mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, periodIndex, timeline);
        Tracks tracks = TechDefaults.createTracks(mappedTrackInfo, result.second);
        // The result carries the newly built MappedTrackInfo, and getMappedTrackInfo reflects it
        // only once it is passed to setInfo.
        return new TrackSelectorResult(result.first, result.second, tracks, mappedTrackInfo);
    }

    public final MappedTrackInfo getMappedTrackInfo() {
        return mappedTrackInfo;
    }

    /**
     * Subclasses choose tracks from the mapping. The arrays are indexed as in MappedTrackInfo, and
     * the returned pair supplies the renderer configurations (first) and the selections (second)
     * used in the result.
     */
    protected abstract Pair<RendererConfiguration[], RendererTrackSelection[]> selectTracksInternal(
            MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupport,
            MediaSource.MediaPeriodId periodIndex,
            Timeline timeline);

    /**
     * Returns the renderer with the highest format support level over any track in the group, or
     * rendererCapabilities.length when no renderer exceeds 0. A tie keeps the earlier renderer.
     * For a forced group, a renderer with no groups yet replaces a best renderer that already has
     * groups. Example: renderers 0 and 1 both reach 4, renderer 0 already holds a group and
     * renderer 1 holds none. A forced group goes to 1, and any other group goes to 0.
     */
    private static int findBestRendererIndex(
            RendererCapabilities[] rendererCapabilities,
            TrackGroup group,
            int[] rendererTrackGroupCounts,
            boolean forceRendererDisabled)
            throws ExoPlaybackException {
        int bestPriorityCount = 0;
        int bestRendererIndex = rendererCapabilities.length;
        // Starting as true means a tie at level 0 can never replace the unmapped default.
        boolean bestRendererIsPrimary = true;
        for (int i = 0; i < rendererCapabilities.length; i++) {
            RendererCapabilities rendererCapability = rendererCapabilities[i];
            int bestSupportLevel = 0;
            for (int j = 0; j < group.length; j++) {
                int formatSupport = rendererCapability.supportsFormat(group.getFormat(j));
                // Only the best track counts, so a single supported track is enough for a renderer
                // to claim the whole group.
                bestSupportLevel = Math.max(bestSupportLevel, RendererCapabilities.getFormatSupport(formatSupport));
            }
            boolean rendererIsPrimary = rendererTrackGroupCounts[i] == 0;
            if (bestSupportLevel > bestPriorityCount
                    || (bestSupportLevel == bestPriorityCount
                    && forceRendererDisabled
                    && !bestRendererIsPrimary
                    && rendererIsPrimary)) {
                bestRendererIsPrimary = rendererIsPrimary;
                bestPriorityCount = bestSupportLevel;
                bestRendererIndex = i;
            }
        }
        return bestRendererIndex;
    }

    /**
     * Keeps the full supportsFormat codes, not just their format part, so MappedTrackInfo can
     * later extract both format and adaptive support.
     */
    private static int[] getTrackFormatSupports(
            RendererCapabilities rendererCapability, TrackGroup group)
            throws ExoPlaybackException {
        int[] trackFormatSupport = new int[group.length];
        for (int i = 0; i < group.length; i++) {
            trackFormatSupport[i] = rendererCapability.supportsFormat(group.getFormat(i));
        }
        return trackFormatSupport;
    }

    /**
     * Collects each renderer's track type in renderer order.
     */
    private static int[] getRendererTrackTypes(RendererCapabilities[] rendererCapabilities) {
        int[] rendererTrackTypes = new int[rendererCapabilities.length];
        for (int i = 0; i < rendererTrackTypes.length; i++) {
            rendererTrackTypes[i] = rendererCapabilities[i].getTrackType();
        }
        return rendererTrackTypes;
    }

}
