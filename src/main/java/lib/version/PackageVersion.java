/*
 * Exposes this package's specification and implementation versions from the jar manifest; either
 * may be null.
 */
package lib.version;

public class PackageVersion {

    public static final String SPECIFICATION_VERSION = PackageVersion.class.getPackage().getSpecificationVersion();

    public static final String IMPLEMENTATION_VERSION = PackageVersion.class.getPackage().getImplementationVersion();

}
