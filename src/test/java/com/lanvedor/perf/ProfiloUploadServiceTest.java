package com.lanvedor.perf;

import static org.junit.Assert.*;

import app.message.ProfiloClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The perf upload service starts and holds the app's one instance of each collaborator. */
@RunWith(RobolectricTestRunner.class)
public class ProfiloUploadServiceTest {
    @Test
    public void startsWithTheCollaboratorsCreatedOnce() {
        ProfiloUploadService service = Robolectric.buildService(ProfiloUploadService.class).create().startCommand(0, 1).get();
        assertSame(ProfiloClient.getInstance(), service.profiloClient);
    }
}
