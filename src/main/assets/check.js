// Shared by every questions page: calls Android.showSuccessToast() when every answer on the page
// (each input's data-answer) is right, and does nothing otherwise.
function check() {
    var inputs = document.querySelectorAll('[data-answer]');
    for (var i = 0; i < inputs.length; i++) {
        if (parseFloat(inputs[i].value.replace(',', '.')) !== parseFloat(inputs[i].dataset.answer)) {
            return;
        }
    }
    Android.showSuccessToast();
}
