/* Stand-in for the Firebase ML download conditions (see FirebaseModelDownloader): none is needed here. */
package com.google.firebase.ml.modeldownloader;

public final class CustomModelDownloadConditions {
    private CustomModelDownloadConditions() {}

    public static final class Builder {
        public CustomModelDownloadConditions build() {
            return new CustomModelDownloadConditions();
        }
    }
}
