/*
 * Builds the wizard page on a fresh shell and drives its child controls by position: index 1 as
 * the label text, 3 as the reference title display, 4 as the browse trigger and 6 as the detail
 * text. The browse helper queues a runnable that works the selection dialog, then fires the browse
 * control, so the queued runnable runs inside the modal dialog's event loop.
 */
package eu.dalderex.taxeditor.newWizards;

import static org.junit.Assert.*;

import eu.dalderex.cdm.model.reference.ReferenceBase;
import eu.dalderex.cdm.model.reference.ReferenceStore;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.Test;

/**
 * Tests the page's jobs: label, reference and reference detail.
 */
public class NewTaxonomicTreeWizardPageTest {

	private Display display = Display.getDefault();
	private NewTaxonomicTreeWizardPage page = new NewTaxonomicTreeWizardPage("page");
	private Control[] controls;
	private int listCount;

	public NewTaxonomicTreeWizardPageTest() {
		this.page.createControl(new Shell(this.display));
		this.controls = ((Composite) this.page.getControl()).getChildren();
	}

	@Test
	public void labelCompletesPage() {
		// A new page is incomplete, and a blank label keeps it incomplete, yet an accepted label
		// comes back untrimmed.
		assertFalse(this.page.isPageComplete());
		((Text) this.controls[1]).setText(" ");
		assertFalse(this.page.isPageComplete());
		((Text) this.controls[1]).setText(" Flora ");
		assertTrue(this.page.isPageComplete());
		assertEquals(" Flora ", this.page.getTreeLabel());
	}

	@Test
	public void browseChoosesFilteredReferenceAndCancelKeepsIt() {
		ReferenceBase flora = new ReferenceBase("Flora Graeca");
		ReferenceStore.REFERENCES.add(new ReferenceBase("Species Plantarum"));
		ReferenceStore.REFERENCES.add(flora);
		assertNull(this.page.getReferenceUuid());
		this.browse("GRAE", true);
		assertEquals(1, this.listCount);
		// Cancelling a second browse must keep the earlier choice, so the UUID and displayed title
		// still belong to Flora Graeca.
		this.browse("plant", false);
		assertEquals(flora.getUuid(), this.page.getReferenceUuid());
		assertEquals("Flora Graeca", ((Text) this.controls[3]).getText());
	}

	@Test
	public void microReferenceIsReturned() {
		((Text) this.controls[6]).setText("p. 12");
		assertEquals("p. 12", this.page.getMicroReference());
	}

	private void browse(String filter, boolean ok) {
		this.display.asyncExec(() -> {
			// The newest shell is taken to be the open selection dialog.
			Shell shell = this.display.getShells()[this.display.getShells().length - 1];
			Control[] area = ((Composite) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren();
			((Text) area[0]).setText(filter);
			List list = (List) area[1];
			this.listCount = list.getItemCount();
			list.select(0);
			if (ok) {
				shell.getDefaultButton().notifyListeners(SWT.Selection, null);
			} else {
				shell.close();
			}
		});
		this.controls[4].notifyListeners(SWT.Selection, null);
	}
}
