package app.message;

/** The file of a media item: its name, extension and subtitle. */
public class FileInfo {

    public String name;
    public String extension;
    public String subtitle;

    public FileInfo copy() {
        FileInfo copy = new FileInfo();
        copy.name = name;
        copy.extension = extension;
        copy.subtitle = subtitle;
        return copy;
    }
}
