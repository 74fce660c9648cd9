package version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import android.content.Context;

/**
 * Builds the library-version component. The version string comes from the extractor applied to the
 * app Context and is paired with the fixed library name.
 */
public final class LibraryVersionFactory implements ComponentFactory {

  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor versionExtractor;

  public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // The container passed in must be a RestrictedComponentContainer; any other implementation
    // throws ClassCastException here.
    String version = versionExtractor.extract(((RestrictedComponentContainer) container).get(Context.class));
    return new AutoValue_LibraryVersion(libraryName, version);
  }
}
