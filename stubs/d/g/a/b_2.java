// Stand-in for the update checker's task: reads the latest versionCode from update.txt and offers the update
// (a no-update message, for n true, is left out: the app sets n false).
package d.g.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class b_2 extends AsyncTask<Void, Void, Integer> {
    private final a checker;

    public b_2(a checker) {
        this.checker = checker;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(checker.url).openStream()))) {
            return Integer.valueOf(reader.readLine().trim());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer latest) {
        Activity activity = checker.activity;
        if (latest == null || activity.isFinishing()) {
            return;
        }
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (latest > installed) {
            new AlertDialog.Builder(activity).setTitle("Update").setMessage("A new version is available.")
                    .setPositiveButton("Update", (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName()))))
                    .setNegativeButton("Later", null).show();
        }
    }
}
