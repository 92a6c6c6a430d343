/*
 * Stand-in for the Firebase ML model downloader, whose model server cannot be reached here. The
 * model a name asks for is the file "<name>.model" kept beside this class; getModel completes at
 * once with it (copied out to a file the interpreter can open), and fails for a name it lacks.
 */
package com.google.firebase.ml.modeldownloader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FirebaseModelDownloader {
    private static final FirebaseModelDownloader INSTANCE = new FirebaseModelDownloader();

    private FirebaseModelDownloader() {}

    public static FirebaseModelDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * downloadType and conditions are ignored here; Firebase waits for the conditions before
     * downloading and chooses a local or the latest model by type.
     */
    public Task<CustomModel> getModel(String modelName, DownloadType downloadType, CustomModelDownloadConditions conditions) {
        try (InputStream model = FirebaseModelDownloader.class.getResourceAsStream(modelName + ".model")) {
            if (model == null) return Tasks.forException(new FileNotFoundException("No model named " + modelName));
            File file = File.createTempFile(modelName, ".model");
            file.deleteOnExit();
            Files.copy(model, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new CustomModel(modelName, file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
