/*
 * Tests that EasyWSDLTimeout runs a WSDLReader on an XML source under a time limit and wraps the
 * outcome in a WSDLImportReport. A parsed description comes back as the result with no error.
 * Malformed or non-WSDL input comes back as an error with a cause and no result. A reader that
 * outlasts the limit makes execute throw TimeoutException instead of returning a report.
 */
package org.ow2.dragon.service.wsdl.importreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.ow2.easywsdl.wsdl.XmlWSDLReader;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.xml.sax.InputSource;

public class EasyWSDLTimeoutTest {

    /**
     * Builds the source from the string; the two trailing constructor arguments are null in every
     * test here.
     */
    private static WSDLImportReport parse(WSDLReader reader, String wsdl, long timeout) throws Exception {
        return new EasyWSDLTimeout(reader, new InputSource(new StringReader(wsdl)), null, null).execute(timeout);
    }

    @Test
    public void parsesWsdl11And20Descriptions() throws Exception {
        WSDLImportReport report = parse(new XmlWSDLReader(),
                "<w:definitions xmlns:w='http://schemas.xmlsoap.org/wsdl/' targetNamespace='urn:a'><w:types/></w:definitions>", 5000);
        assertNull(report.getError());
        assertEquals("urn:a", report.getResult().getTargetNamespace());
        report = parse(new XmlWSDLReader(), "<description xmlns='http://www.w3.org/ns/wsdl' targetNamespace='urn:b'/>", 5000);
        assertEquals("urn:b", report.getResult().getTargetNamespace());
    }

    @Test
    public void reportsMalformedXmlAndDocumentsThatAreNotWsdl() throws Exception {
        // The inputs are, in order: an unclosed root (malformed XML), a definitions root outside
        // the WSDL namespace, and a WSDL-namespace root that is not definitions; all three must
        // give the same fixed message.
        for (String wsdl : new String[] { "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'>", "<definitions targetNamespace='urn:a'/>",
                "<w:types xmlns:w='http://schemas.xmlsoap.org/wsdl/'/>" }) {
            WSDLImportReport report = parse(new XmlWSDLReader(), wsdl, 5000);
            assertNull(wsdl, report.getResult());
            assertEquals("Can't parse wsdl content. Check the wsdl validity.", report.getError().getMessage());
            assertTrue(wsdl, report.getError().getCause() != null);
        }
    }

    @Test
    public void stopsWaitingForASlowReaderAtTheLimit() {
        // Ignores its input and sleeps 5000 ms, far past the 200 ms limit below.
        WSDLReader slow = (source, wsdls, schemas) -> {
            Thread.sleep(5000);
            return null;
        };
        long start = System.currentTimeMillis();
        assertThrows(TimeoutException.class, () -> parse(slow, "<definitions/>", 200));
        long waited = System.currentTimeMillis() - start;
        // The bounds show execute waited at least the limit but returned long before the reader's
        // 5000 ms sleep ended.
        assertTrue("waited " + waited, waited >= 200 && waited < 2000);
    }
}
