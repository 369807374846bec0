// Stand-in for the LitePal ORM library (org.litepal), which no registry serves: only the members the app uses.
package org.litepal.crud;

/**
 * Base class of the models LitePal maps to database tables. The app only declares models with it
 * (AreaBean) and calls none of its storage methods, so none are provided here.
 */
public class LitePalSupport {
}
