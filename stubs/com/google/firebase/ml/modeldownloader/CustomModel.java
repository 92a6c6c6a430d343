/* Stand-in for a downloaded Firebase ML model (see FirebaseModelDownloader). */
package com.google.firebase.ml.modeldownloader;

import java.io.File;

public final class CustomModel {
    private final String name;
    private final File file;

    CustomModel(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
