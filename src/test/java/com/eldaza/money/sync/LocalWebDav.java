/*
 * Starts an embedded Tomcat that serves a temporary folder over WebDAV under /dav, with Basic auth
 * for one user, so tests can sync against a real server. The constructor builds and starts the
 * server and fills url with the port the connector actually got. close stops and destroys it, so
 * tests open it in try-with-resources. root is the folder the servlet reads and writes.
 */
package com.eldaza.money.sync;

import org.apache.catalina.Context;
import org.apache.catalina.authenticator.BasicAuthenticator;
import org.apache.catalina.servlets.WebdavServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.LoginConfig;
import org.apache.tomcat.util.descriptor.web.SecurityCollection;
import org.apache.tomcat.util.descriptor.web.SecurityConstraint;

import java.io.File;
import java.nio.file.Files;

/**
 * Test helper: a real WebDAV server (Tomcat's WebdavServlet) on 127.0.0.1 at a free port, with one
 * user under Basic auth; what the app writes lands in root.
 */
public final class LocalWebDav implements AutoCloseable {

    public static final String USER = "alice";
    public static final String PASSWORD = "secret-password1";

    public final File root;
    public final String url;
    private final Tomcat tomcat;

    public LocalWebDav() throws Exception {
        File base = Files.createTempDirectory("webdav").toFile();
        root = new File(base, "docs");
        // Created before start so the context's document base already exists when Tomcat starts.
        root.mkdirs();
        tomcat = new Tomcat();
        tomcat.setBaseDir(base.getPath());
        tomcat.setHostname("127.0.0.1");
        // Port 0 lets the system pick a free port; the real one is read back after start.
        tomcat.setPort(0);
        // Binds the connector to loopback as well, so the server takes only local connections.
        tomcat.getConnector().setProperty("address", "127.0.0.1");
        Context context = tomcat.addContext("/dav", root.getPath());
        // Tomcat's WebdavServlet is read-only by default; readonly=false lets clients write, make
        // folders and delete.
        Tomcat.addServlet(context, "webdav", new WebdavServlet()).addInitParameter("readonly", "false");
        context.addServletMappingDecoded("/*", "webdav");
        LoginConfig login = new LoginConfig();
        login.setAuthMethod("BASIC");
        context.setLoginConfig(login);
        // This valve answers requests without credentials with a Basic challenge and checks the
        // credentials it gets.
        context.getPipeline().addValve(new BasicAuthenticator());
        SecurityCollection all = new SecurityCollection();
        all.addPattern("/*");
        SecurityConstraint constraint = new SecurityConstraint();
        constraint.addAuthRole("dav");
        constraint.addCollection(all);
        context.addConstraint(constraint);
        context.addSecurityRole("dav");
        tomcat.addUser(USER, PASSWORD);
        tomcat.addRole(USER, "dav");
        tomcat.start();
        // getLocalPort is only meaningful after start, when the free port has been bound.
        url = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/dav/";
    }

    @Override
    public void close() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }
}
